// Stand-in for AndroidX FontResourcesParserCompat.FontFamilyFilesResourceEntry: its font files.
package fontres;

public class FontFamilyEntry {
    public Measurable[] entries;
}
