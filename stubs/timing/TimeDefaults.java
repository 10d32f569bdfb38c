// Stand-in for a library's default timing source that R8 merged into ScreenActionTask.
package timing;

public enum TimeDefaults {
    DEFAULT
}
