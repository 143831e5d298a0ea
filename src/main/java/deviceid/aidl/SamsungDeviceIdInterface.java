/*
 * Adapts an IBinder to SamsungDeviceIdInterface, whose Proxy fetches a single string through
 * getDeviceId. asInterface gives null for a null binder, the local object when queryLocalInterface
 * returns one of this type, and a Proxy otherwise. Each getDeviceId call obtains two parcels,
 * sends the descriptor token under transaction code FIRST_CALL_TRANSACTION, and reads the reply.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SamsungDeviceIdInterface extends IInterface {
    /** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements SamsungDeviceIdInterface
	{
		/**
	     * Cast an IBinder object into an com.samsung.android.deviceidservice.IDeviceIdService interface,
	     * generating a proxy if needed.
	     */
		public static SamsungDeviceIdInterface asInterface(IBinder obj)
	    {
		    if ((obj==null)) {
		        return null;
		    }
		    IInterface iin = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
		    if (((iin!=null)&&(iin instanceof SamsungDeviceIdInterface))) {
		        return ((SamsungDeviceIdInterface)iin);
		    }
		    return new Proxy(obj);
	    }
		
		public static class Proxy implements SamsungDeviceIdInterface
		{
			public IBinder remote;
			
			public Proxy(IBinder remote)
			{
				this.remote = remote;
			}
			
			@Override
			public IBinder asBinder()
			{
				return remote;
			}
			
			public String getDeviceId() throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
		    	android.os.Parcel _reply = android.os.Parcel.obtain();
		        String _result;
		        try {
		            _data.writeInterfaceToken(DESCRIPTOR);
		            // The boolean that transact returns is not checked; the reply is read either
		            // way.
		            this.remote.transact(TRANSACTION_deviceId, _data, _reply, 0);
		            // Throws here if the reply carries a remote exception, so no string is read;
		            // the finally block still recycles both parcels.
		            _reply.readException();
		            _result = _reply.readString();
		          } finally {
		            _reply.recycle();
		            _data.recycle();
		        }
		        return _result;
			}
		
		}
	    
	    /**
	     * Equals FIRST_CALL_TRANSACTION, the lowest code Android leaves for user-defined calls.
	     */
	    static final int TRANSACTION_deviceId = (IBinder.FIRST_CALL_TRANSACTION + 0);
	    static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
	}
}
