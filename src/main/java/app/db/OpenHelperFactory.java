/*
 * Creates an OpenHelper from a given OpenHelperConfiguration.
 */
package app.db;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(OpenHelperConfiguration configuration);
}
