/*
 * Callback interface whose single method, onInfoReceived, receives an AdvertisingIdClient.Info
 * object.
 */
package za.valnolio.teach.business.listeners;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Получение данных рекламного идентификатора
 **/
public interface AdvertisingInfoListener {
    void onInfoReceived(AdvertisingIdClient.Info advertisingInfo);
}
