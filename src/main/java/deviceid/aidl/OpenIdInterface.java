/*
 * Gives an OpenIdInterface view of an IBinder. asInterface maps null to null and returns a
 * same-process object of this type when the descriptor lookup finds one. Otherwise it creates a
 * Proxy.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface extends IInterface
{
    /** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements OpenIdInterface
	{
		/**
	     * Cast an IBinder object into an com.heytap.openid.IOpenID interface,
	     * generating a proxy if needed.
	     */
		public static OpenIdInterface asInterface(IBinder obj)
	    {
		    if ((obj==null)) {
		        return null;
		    }
		    IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
		    if (((iin!=null)&&(iin instanceof OpenIdInterface))) {
		        return ((OpenIdInterface)iin);
		    }
		    return new Proxy(obj);
	    }
		
		/**
		 * Proxy defines no remote calls; its only method returns the stored binder.
		 */
		public static class Proxy implements OpenIdInterface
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
