// Stand-in for Glide's request placeholder type (CompatHolder.createRequestPlaceholder returns none).
package app.compat;

public class s_2Request {
}
