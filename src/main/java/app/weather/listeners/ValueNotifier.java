/*
 * Declares only a callback interface that receives one int value.
 */
package app.weather.listeners;

public class ValueNotifier {

    public interface Listener {
        void onValue(int value);
    }
}
