/*
 * Final class with only an empty public constructor; it declares no fields or methods.
 */
package app.res;

public final class AppResources {

    public AppResources() {
    }
}
