package com.android.oskar.places;

import logging.core.Logger;
import android.arch.lifecycle.m;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.c;
import com.google.android.gms.location.places.k;

import javax.inject.Inject;

public class PlacesConnectionLiveData
  extends m<PlacesConnectionLiveData.PlacesResult>
  implements c.b, c.c_2
{

  private final c googleApiClient;

  @Inject
  PlacesConnectionLiveData(Context context)
  {
    googleApiClient = new c.a_2(context)
      .a((c.b) this)
      .a((c.c_2) this)
      .a(k.c)
      .b();
  }

  @Override
  protected void a()
  {
    super.a();
    googleApiClient.b();
  }

  @Override
  protected void c()
  {
    super.c();
    if (googleApiClient.d())
    {
      googleApiClient.c();
    }
  }

  @Override
  public void a(Bundle bundle)
  {

    Logger.info("Places API connected");
    // 0: success
    a(new PlacesResult(0, googleApiClient));
  }

  @Override
  public void a(int i)
  {
    Logger.warn("Places API connection suspended: %s", i);
    // 13: canceled
    a(new PlacesResult(13, googleApiClient));
  }

  @Override
  public void a(ConnectionResult connectionResult)
  {
    Logger.error("Places API connection failed: [%d] %s",
      connectionResult.c(), connectionResult.e());
    a(new PlacesResult(connectionResult, googleApiClient));
  }

  // Starts a new connection attempt on the client
  public void disconnect()
  {
    googleApiClient.b();
  }

  public static class PlacesResult
  {
    private PlacesResult(
      ConnectionResult connectionResult, c apiClient)
    {
      this.connectionResult = connectionResult;
      this.apiClient = apiClient;
    }

    private PlacesResult(
      int connectionResult, c apiClient)
    {
      this(new ConnectionResult(connectionResult), apiClient);
    }
    public final ConnectionResult connectionResult;
    public final c apiClient;
  }
}
