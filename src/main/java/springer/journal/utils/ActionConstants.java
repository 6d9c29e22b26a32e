package springer.journal.utils;

/**
 * The app's action constants; the download status receiver reads none of them.
 */
public interface ActionConstants {

}
