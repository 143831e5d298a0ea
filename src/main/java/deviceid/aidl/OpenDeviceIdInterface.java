/*
 * Converts an IBinder into an OpenDeviceIdInterface. A null binder yields null. If
 * queryLocalInterface finds an object of this type under the descriptor string, that object is
 * returned unwrapped. Any other binder is wrapped in a Proxy.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdInterface extends IInterface
{
    /** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements OpenDeviceIdInterface
	{
		/**
	     * Cast an IBinder object into an com.uodis.opendevice.aidl.OpenDeviceIdentifierService interface,
	     * generating a proxy if needed.
	     */
		public static OpenDeviceIdInterface asInterface(IBinder obj)
	    {
		    if ((obj==null)) {
		        return null;
		    }
		    IInterface iin = obj.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
		    if (((iin!=null)&&(iin instanceof OpenDeviceIdInterface))) {
		        return ((OpenDeviceIdInterface)iin);
		    }
		    return new Proxy(obj);
	    }
		
		/**
		 * The Proxy only stores the binder and returns it from asBinder.
		 */
		public static class Proxy implements OpenDeviceIdInterface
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
		
		}
	}
}
