/*
 * Turns an IBinder into a DidAidlInterface. asInterface returns null for a null binder. It returns
 * the object that queryLocalInterface finds under the descriptor string when that object has this
 * type. Otherwise it wraps the binder in a new Proxy.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DidAidlInterface extends IInterface
{
    /** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements DidAidlInterface
	{
		/**
	     * Cast an IBinder object into an com.asus.msa.SupplementaryDID.IDidAidlInterface interface,
	     * generating a proxy if needed.
	     */
		public static DidAidlInterface asInterface(IBinder obj)
	    {
		    if ((obj==null)) {
		        return null;
		    }
		    IInterface iin = obj.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
		    // The instanceof test already fails for null, so the null check only restates it.
		    if (((iin!=null)&&(iin instanceof DidAidlInterface))) {
		        return ((DidAidlInterface)iin);
		    }
		    return new Proxy(obj);
	    }
		
		/**
		 * Proxy holds the binder and hands it back from asBinder; it declares no other calls.
		 */
		public static class Proxy implements DidAidlInterface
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
