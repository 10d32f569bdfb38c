// Stand-in for AndroidX FontResourcesParserCompat.FontFileResourceEntry: one font file of a family.
package fontres;

public class Measurable {
    public int resourceId;
    public String fileName;
    public int weight;
    public boolean italic;
}
