/*
 * Declares only a callback interface with one no-argument onStart method.
 */
package app.weather.listeners;

public class StartNotifier {

    public interface Listener {
        void onStart();
    }
}
