/*
 * Exposes a Places geo data Play services client as LiveData that reports each connection outcome.
 * The client connects when the LiveData gains an active observer and disconnects when it loses
 * them. The connection callbacks then post a PlacesResult that pairs a ConnectionResult with that
 * same client.
 */
package com.android.oskar.places;

import timber.log.Timber;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;

import javax.inject.Inject;

public class PlacesConnectionLiveData
  extends MutableLiveData<PlacesConnectionLiveData.PlacesResult>
  implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

  private final GoogleApiClient googleApiClient;

  @Inject
  PlacesConnectionLiveData(Context context)
  {
    googleApiClient = new GoogleApiClient.Builder(context)
      .addConnectionCallbacks(this)
      .addOnConnectionFailedListener(this)
      .addApi(Places.GEO_DATA_API)
      .build();
  }

  @Override
  protected void onActive()
  {
    super.onActive();
    // connect returns at once; the outcome arrives later through the callbacks below.
    googleApiClient.connect();
  }

  @Override
  protected void onInactive()
  {
    super.onInactive();
    // A client that never finished connecting is left alone here.
    if (googleApiClient.isConnected())
    {
      googleApiClient.disconnect();
    }
  }

  @Override
  public void onConnected(Bundle bundle)
  {

    // postValue accepts calls from any thread and delivers on the main thread, keeping only the
    // latest if posted twice before delivery.
    Timber.i("Places API connected");
    // 0: success
    postValue(new PlacesResult(0, googleApiClient));
  }

  @Override
  public void onConnectionSuspended(int i)
  {
    Timber.w("Places API connection suspended: %s", i);
    // 13: canceled
    postValue(new PlacesResult(13, googleApiClient));
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult)
  {
    Timber.e("Places API connection failed: [%d] %s",
      connectionResult.getErrorCode(), connectionResult.getErrorMessage());
    // The failure's own ConnectionResult is kept, so its error code reaches observers.
    postValue(new PlacesResult(connectionResult, googleApiClient));
  }

  // Disconnects the client
  public void disconnect()
  {
    // Unlike onInactive, this skips the isConnected check.
    googleApiClient.disconnect();
  }

  public static class PlacesResult
  {
    private PlacesResult(
      ConnectionResult connectionResult, GoogleApiClient apiClient)
    {
      this.connectionResult = connectionResult;
      this.apiClient = apiClient;
    }

    private PlacesResult(
      int connectionResult, GoogleApiClient apiClient)
    {
      this(new ConnectionResult(connectionResult), apiClient);
    }
    public final ConnectionResult connectionResult;
    public final GoogleApiClient apiClient;
  }
}
