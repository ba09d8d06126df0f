/*
 * Defines a two-call binder interface for a beacon service, with a Stub that unpacks incoming
 * transactions and a Proxy that packs outgoing ones. A client hands an IBinder to asInterface,
 * which returns the local object when it is in the same process or otherwise wraps the binder in a
 * Proxy. Both sides must agree on transaction codes: 1 means updateBeacons and 2 means
 * canDetectRegion.
 */
package li.yapp.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IYLBeaconService extends IInterface {
  void canDetectRegion(boolean canDetect) throws RemoteException;
  
  void updateBeacons() throws RemoteException;
  
  public static abstract class Stub extends Binder implements IYLBeaconService {
    public Stub() {
      attachInterface(this, "li.yapp.sdk.IYLBeaconService");
    }
    
    /**
     * A null binder yields null; a binder with no local object of this type falls through to a new
     * Proxy.
     */
    public static IYLBeaconService asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("li.yapp.sdk.IYLBeaconService");
      return (iInterface != null && iInterface instanceof IYLBeaconService) ? (IYLBeaconService)iInterface : new Proxy(binder);
    }
    
    public IBinder asBinder() {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean bool;
      // Each call's parcel must start with the descriptor token, because enforceInterface checks
      // it before any argument is read.
      if (code != 1) {
        if (code != 2) {
          // 1598968902 is the interface-descriptor transaction code
          if (code != 1598968902)
            return super.onTransact(code, data, reply, flags); 
          reply.writeString("li.yapp.sdk.IYLBeaconService");
          return true;
        } 
        data.enforceInterface("li.yapp.sdk.IYLBeaconService");
        // The boolean travels as an int, and any non-zero value reads as true, matching the 1 or 0
        // that Proxy writes.
        if (data.readInt() != 0) {
          bool = true;
        } else {
          bool = false;
        } 
        canDetectRegion(bool);
        // Writes the success marker that the caller's readException consumes before it returns.
        reply.writeNoException();
        return true;
      } 
      data.enforceInterface("li.yapp.sdk.IYLBeaconService");
      updateBeacons();
      reply.writeNoException();
      return true;
    }
    
    public static class Proxy implements IYLBeaconService {
      public IBinder remote;
      
      public Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      public IBinder asBinder() {
        return this.remote;
      }
      
      public void canDetectRegion(boolean canDetect) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("li.yapp.sdk.IYLBeaconService");
          parcel1.writeInt(canDetect ? 1 : 0);
          this.remote.transact(2, parcel1, parcel2, 0);
          // Rethrows on this side any exception the remote end recorded in the reply.
          parcel2.readException();
          return;
        } finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      public void updateBeacons() throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("li.yapp.sdk.IYLBeaconService");
          this.remote.transact(1, parcel1, parcel2, 0);
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
}
