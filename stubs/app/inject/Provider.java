// Stand-in for javax.inject's Provider role (only CompatHolder implements it).
package app.inject;

public interface Provider {
}
