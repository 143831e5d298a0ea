/*
 * Wraps an IBinder as a ZuiDeviceIdInterface. A null binder returns null. A local object of this
 * type found through the descriptor string is returned as it is. Any other binder gets a new
 * Proxy.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ZuiDeviceIdInterface extends IInterface
{
    /** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements ZuiDeviceIdInterface
	{
		/**
	     * Cast an IBinder object into an com.zui.deviceidservice.IDeviceidInterface interface,
	     * generating a proxy if needed.
	     */
		public static ZuiDeviceIdInterface asInterface(IBinder obj)
	    {
		    if ((obj==null)) {
		        return null;
		    }
		    IInterface iin = obj.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
		    if (((iin!=null)&&(iin instanceof ZuiDeviceIdInterface))) {
		        return ((ZuiDeviceIdInterface)iin);
		    }
		    return new Proxy(obj);
	    }
		
		/**
		 * Proxy keeps the binder only so that asBinder can return it; it exposes no other calls.
		 */
		public static class Proxy implements ZuiDeviceIdInterface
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
