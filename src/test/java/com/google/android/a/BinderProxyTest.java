/*
 * Checks BaseProxy against a local Binder. obtainAndWriteInterfaceToken starts the request with
 * the descriptor token, and transactAndReadException sends transaction code 1 and returns the
 * reply with its exception header already read.
 */
package com.google.android.a;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {

    @Test
    public void proxyWritesItsInterfaceTokenAndTransactsCallOne() throws Exception {
        String descriptor = "com.example.IReferrerService";
        int[] code = new int[1];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                // Fails the transaction unless the proxy wrote this same descriptor as the token.
                data.enforceInterface(descriptor);
                // The proxy must consume this header, or readString below would not see the
                // answer.
                reply.writeNoException();
                reply.writeString("answer to " + data.readString());
                return true;
            }
        };
        BaseProxy proxy = new BaseProxy(service, descriptor);

        Parcel request = proxy.obtainAndWriteInterfaceToken();
        request.writeString("ping");
        Parcel response = proxy.transactAndReadException(request);

        assertEquals(1, code[0]);
        assertEquals("answer to ping", response.readString());
        response.recycle();
    }
}
