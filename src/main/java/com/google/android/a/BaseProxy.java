/*
 * Base for hand-written Binder proxies: a method gets a request Parcel from
 * obtainAndWriteInterfaceToken, writes its arguments, then passes it to transactAndReadException,
 * which sends it and returns the reply. The request is recycled in a finally block, while the
 * caller owns the returned reply and must recycle it.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
     * A class to help write proxies of the remote object by handling the
     * Parcel negotiation
     */
public class BaseProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel request = Parcel.obtain();
        // The token lets the remote side check the descriptor with enforceInterface.
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public final Parcel transactAndReadException(Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            // Flags 0 make this a blocking call that waits for the reply.
            binder.transact(1, request, response, 0);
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
