package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
     * A class to help write proxies of the remote object by handling the
     * Parcel negotiation
     */
public class a implements IInterface {
    private final IBinder a;
    private final String b;

    public a(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    public final Parcel a() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(b);
        return request;
    }

    public final Parcel a(Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            a.transact(1, request, response, 0);
            response.readException();
        } catch (RuntimeException exception) {
            response.recycle();
            throw exception;
        } finally {
            request.recycle();
        }
        return response;
    }
}
