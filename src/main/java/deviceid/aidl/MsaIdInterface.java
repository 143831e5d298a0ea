/*
 * Adapts an IBinder to MsaIdInterface, whose Proxy makes one remote call, getOaid. asInterface
 * returns null for null input, returns the binder's local object if it has this type, and
 * otherwise builds a new Proxy. getOaid writes the descriptor token, transacts with code
 * FIRST_CALL_TRANSACTION, and reads back an exception marker and then a string.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface MsaIdInterface extends IInterface
{
    /** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements MsaIdInterface
	{
		/**
	     * Cast an IBinder object into an com.bun.lib.MsaIdInterface interface,
	     * generating a proxy if needed.
	     */
		public static MsaIdInterface asInterface(IBinder obj)
	    {
		    if ((obj==null)) {
		        return null;
		    }
		    IInterface iin = obj.queryLocalInterface("com.bun.lib.MsaIdInterface");
		    if (((iin!=null)&&(iin instanceof MsaIdInterface))) {
		        return ((MsaIdInterface)iin);
		    }
		    return new Proxy(obj);
	    }
		
		public static MsaIdInterface getDefaultImpl() {
	        return MsaIdInterface.Stub.Proxy.defaultImpl;
	    }
		
		public static class Proxy implements MsaIdInterface
		{
			public IBinder remote;
			/**
			 * Static, so one fallback is shared by every Proxy and read through getDefaultImpl.
			 */
			public static MsaIdInterface defaultImpl;
			
			public Proxy(IBinder remote)
			{
				this.remote = remote;
			}
			
			@Override
			public IBinder asBinder()
			{
				return remote;
			}
		
			public String getOaid() throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
	            android.os.Parcel _reply = android.os.Parcel.obtain();
	            String _result;
	            try {
	                _data.writeInterfaceToken(DESCRIPTOR);
	                boolean _status = remote.transact(Stub.TRANSACTION_getOaid, _data, _reply, 0);
	                // If transact returns false and a fallback is set, the call goes to the
	                // fallback and the reply is not read; if no fallback is set, the reply is read
	                // anyway.
	                if (!_status && getDefaultImpl() != null) {
	                    // the default implementation is expected to be a Proxy
	                    return ((Proxy) getDefaultImpl()).getOaid();
	                }
	                // Rethrows any exception the remote side wrote into the reply, before the
	                // string is read.
	                _reply.readException();
	                _result = _reply.readString();
	            } finally {
	                // Runs on the normal path, the fallback return and any throw, so both pooled
	                // parcels are recycled.
	                _reply.recycle();
	                _data.recycle();
	            }
	            return _result;
			}
		}
		
		private static final java.lang.String DESCRIPTOR = "com.bun.lib.MsaIdInterface";
		static final int TRANSACTION_getOaid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	}
}
