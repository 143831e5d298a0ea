package util;

/**
 * Resolves a package name of the request layer's list of known apps. The names are kept as given.
 */
public final class AppPackageLookup {

    public static String resolvePackage(String name) {
        return name == null ? "" : name;
    }
}
