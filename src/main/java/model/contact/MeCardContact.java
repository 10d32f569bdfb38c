package model.contact;

/** The fields read from a MECARD QR code; a field stays null when the code lacks it. */
public class MeCardContact {
    public String name;
    public String phone;
    public String email;
    public String website;
    public String note;
}
