/*
 * Sends actions to PushService and carries out queued ones, using a lazily created singleton. On
 * first use it records the application context and a few capability flags. Each request is either
 * delivered at once by starting PushService with an Intent, or wrapped in a j object built from
 * the same arguments and handed to cn.jiguang.c.f.d.a().a(...). access$4500 dispatches on an
 * action string, matched against entries of the z table, to calls on cn.jiguang.c.b.e; several
 * branches first test whether the shared value cn.jiguang.c.b.g.a_4 is zero. The static
 * initializer builds both z and lock, so a() depends on it having finished.
 */
package cn.jiguang.c.d;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.c.a_2;
import cn.jiguang.service.Protocol;
import cn.jpush.android.service.PushService;

import java.util.Iterator;

public final class i {

	/**
	 * Assigned only in the last step of the static initializer, together with z.
	 */
	private static Object lock;
	private static i instance;
	/**
	 * Filled by the static initializer; indexes 0 to 22 are all assigned before the array is
	 * published.
	 */
	static final String[] z;
	/**
	 * True only when the name of the calling process equals the package name; computed once in
	 * init.
	 */
	boolean g_2;
	/**
	 * Set at the end of init, so init's body runs at most once per instance.
	 */
	private boolean initialized;
	/**
	 * Result of cn.jiguang.f.a.p, and the value a(Context) returns.
	 */
	private boolean e_2;
	/**
	 * Can be true only when e_2 is true, because the q check is skipped otherwise.
	 */
	private boolean f_2;
	Context b_3;

	/**
	 * Creates the instance on the first call while holding lock; every later call returns that
	 * same object.
	 */
	public static i a() {
		synchronized (lock) {
			if (instance == null)
				instance = new i();
		}

		return instance;
	}

	// Handles an action that was queued for the push service
	static void access$4500(i service, String action, Bundle bundle) {
		cn.jiguang.d.d.c(z[0],
				new StringBuilder().append(z[12]).append(action)
						.append(z[5]).append(bundle).toString());
		// Hands the stored context to the manager before any branch runs, so every action below
		// sees it.
		cn.jiguang.c.b.e.a().a(service.b_3);
		// For this action the manager's f() runs only while a_4 is zero; otherwise nothing
		// happens.
		if (action.equals(z[7])) {
			if (cn.jiguang.c.b.g.a_4.get() == 0L)
				cn.jiguang.c.b.e.a().f();
		} else if (action.equals(z[16])) {
			// When a_4 is zero this falls back to f(). Otherwise the byte array under z[19] is
			// passed through b.a(..., 1) and sent with the option int from z[10], using a_4 as the
			// first argument.
			if (cn.jiguang.c.b.g.a_4.get() == 0L) {
				cn.jiguang.c.b.e.a().f();
			} else {
				byte[] data = cn.jiguang.c.e.a.a.b.a(bundle.getByteArray(z[19]), 1);
				int sendOption = bundle.getInt(z[10]);
				Protocol.SendData(cn.jiguang.c.b.g.a_4.get(), data, sendOption);
			}
		} else if (z[8].equals(action)) {
			cn.jiguang.c.b.e.a().b(bundle);
		} else if (z[11].equals(action)) {
			cn.jiguang.c.b.e.a().a(bundle);
		} else if (action.equals(z[9])) {
			// Calls a.a() first, then passes the string parameter, the current a_4 value, the
			// bundle and e.a().b() to the static a.a overload.
			String param = bundle.getString(z[17]);
			a.a();
			a.a(service.b_3, param, cn.jiguang.c.b.g.a_4.get(), bundle,
					cn.jiguang.c.b.e.a().b());
		} else if (action.equals(z[18])) {
			String param = bundle.getString(z[17]);
			cn.jiguang.c.b.e.a().a(param, bundle, a_2.f);
		} else if (action.equals(z[14])) {
			String param = bundle.getString(z[17]);
			cn.jiguang.c.b.e manager = cn.jiguang.c.b.e.a();
			String value = a_2.f;
			manager.a(param, bundle);
		} else if (action.equals(z[20])) {
			// Unlike the z[16] branch, these bytes go to e.a(...) unchanged, along with the z[13]
			// int and the z[17] string.
			byte[] data = bundle.getByteArray(z[19]);
			int flag = bundle.getInt(z[13]);
			String param = bundle.getString(z[17]);
			cn.jiguang.c.b.e.a();
			cn.jiguang.c.b.e.a(data, param, flag);
		} else {
			// Any action that matches no entry reaches this branch and is only logged.
			cn.jiguang.d.d.g(z[0],
					new StringBuilder().append(z[15]).append(action).toString());
		}
	}

	static boolean access$5800(i service, Context context, String action,
			Bundle bundle) {
		// The instance argument is ignored; this forwards straight to c.
		return c(context, action, bundle);
	}

	/**
	 * Returns true when startService returns without a SecurityException, even if no service ends
	 * up started. That exception is logged and gives false; any other exception reaches the
	 * caller.
	 */
	static boolean c(Context context, String action,
			Bundle bundle) {
		boolean isSucc = false;
		try {
			Intent intent = new Intent(context, PushService.class);
			intent.setAction(action);
			// A null bundle leaves the Intent with no extras.
			if (bundle != null)
				intent.putExtras(bundle);

			context.startService(intent);
			isSucc = true;
		} catch (SecurityException e) {
			cn.jiguang.d.d.h(z[0],
					new StringBuilder().append(z[6])
							.append(e.getMessage()).toString());
		}
		return isSucc;
	}

	/**
	 * When e_2 is false, the shared cn.jiguang.c.b.b.a_4 is reset to 0. When f_2 is false,
	 * f.a().a(context) runs; this includes every case where e_2 is false.
	 */
	private void init(Context context) {
		if (initialized)
			return;
		b_3 = context.getApplicationContext();
		e_2 = cn.jiguang.f.a.p(context);
		if (!e_2)
			cn.jiguang.c.b.b.a_4 = 0;
		f_2 = e_2 && cn.jiguang.f.a.q(context);
		if (!f_2)
			f.a().a(context);
		// The main process is the one whose name equals the package name
		int myPid = android.os.Process.myPid();
		Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) b_3
				.getSystemService(z[21])).getRunningAppProcesses().iterator();
		// Stays empty when no running process has our pid, and then g_2 ends up false.
		String processName = "";
		while (iterator.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = iterator.next();
			if (info.pid == myPid) {
				processName = info.processName;
				break;
			}
		}
		String packageName = b_3.getPackageName();
		// Example: package x.y in process x.y gives true; process x.y:remote gives false.
		g_2 = processName != null && packageName != null
				&& b_3.getPackageName().equals(processName);
		initialized = true;

	}

	/**
	 * Never starts the service directly; it always defers through a j built with 1 as the last
	 * argument.
	 */
	public final void a(Context context, String action,
			Bundle bundle) {
		cn.jiguang.d.d.c(z[0],
				new StringBuilder().append(z[22]).append(action)
						.append(z[5])
						.append(bundle == null ? z[4] : bundle)
						.toString());
		init(context);
		if (null == b_3)
			b_3 = context.getApplicationContext();
		cn.jiguang.c.f.d.a().a(new j(this, context, action, bundle, 1));
	}

	/**
	 * Runs init first, so the flag is computed before it is read.
	 */
	public final boolean a(Context context) {
		init(context);
		return e_2;
	}

	public final void b(Context context, String action, Bundle bundle) {
		cn.jiguang.d.d.c(z[0],
				new StringBuilder().append(z[1]).append(action)
						.append(z[5])
						.append(bundle == null ? z[4] : bundle)
						.toString());
		// If JCoreInterface.init(context, false) returns false, the request is logged and dropped.
		if (!JCoreInterface.init(context, false))
			cn.jiguang.d.d.g(z[0], z[3]);
		else {
			init(context);
			// When cn.jiguang.c.b.b.c() is true, the service is started at once and c's result is
			// ignored. Otherwise the request is deferred like a(...), but with 0 as the last
			// argument.
			if (context == null)
				cn.jiguang.d.d.g(z[0], z[2]);
			else if (cn.jiguang.c.b.b.c())
				c(context, action, bundle);
			else
				cn.jiguang.c.f.d.a().a(new j(this, context, action, bundle, 0));
		}
	}

	// Decodes the string table by XOR-ing each character with a five-value key
	static {
		// Each pass of the loop below fills one slot.
		String[] strings = new String[23];
		int slot = 0;
		// The starting value -1 routes the first pass to the default branch, which writes slot 0.
		int step = -1;
		String s = "";

		// The labeled loop ends only through break decode, on step 21.
		decode: while (true) {
			char[] chars = s.toCharArray();
			int length = chars.length;
			int pos = 0;
			do {
				int key;
				// The key repeats every five characters: positions 0 and 5 both use the case 0
				// value.
				switch (pos % 5) {
				case 0:
					key = 68;
					break;
				case 1:
					key = 4;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 109;
					break;
				default:
					key = 17;
				}
				chars[pos] = (char) (key ^ chars[pos]);
				pos++;
			} while (pos < length);

			// Case k stores into slot k + 1, then moves step and slot on by one.
			String decoded = new String(chars).intern();
			switch (step) {
			default:
				strings[slot] = decoded;
				step = 0;
				slot = 1;
				s = "";
				break;
			case 0:
				strings[slot] = decoded;
				step = 1;
				slot = 2;
				s = "";
				break;
			case 1:
				strings[slot] = decoded;
				step = 2;
				slot = 3;
				s = "";
				break;
			case 2:
				strings[slot] = decoded;
				step = 3;
				slot = 4;
				s = "";
				break;
			case 3:
				strings[slot] = decoded;
				step = 4;
				slot = 5;
				s = "";
				break;
			case 4:
				strings[slot] = decoded;
				step = 5;
				slot = 6;
				s = "";
				break;
			case 5:
				strings[slot] = decoded;
				step = 6;
				slot = 7;
				s = "";
				break;
			case 6:
				strings[slot] = decoded;
				step = 7;
				slot = 8;
				s = "";
				break;
			case 7:
				strings[slot] = decoded;
				step = 8;
				slot = 9;
				s = "";
				break;
			case 8:
				strings[slot] = decoded;
				step = 9;
				slot = 10;
				s = "";
				break;
			case 9:
				strings[slot] = decoded;
				step = 10;
				slot = 11;
				s = "";
				break;
			case 10:
				strings[slot] = decoded;
				step = 11;
				slot = 12;
				s = "";
				break;
			case 11:
				strings[slot] = decoded;
				step = 12;
				slot = 13;
				s = "";
				break;
			case 12:
				strings[slot] = decoded;
				step = 13;
				slot = 14;
				s = "";
				break;
			case 13:
				strings[slot] = decoded;
				step = 14;
				slot = 15;
				s = "";
				break;
			case 14:
				strings[slot] = decoded;
				step = 15;
				slot = 16;
				s = "";
				break;
			case 15:
				strings[slot] = decoded;
				step = 16;
				slot = 17;
				s = "";
				break;
			case 16:
				strings[slot] = decoded;
				step = 17;
				slot = 18;
				s = "";
				break;
			case 17:
				strings[slot] = decoded;
				step = 18;
				slot = 19;
				s = "";
				break;
			case 18:
				strings[slot] = decoded;
				step = 19;
				slot = 20;
				s = "";
				break;
			case 19:
				strings[slot] = decoded;
				step = 20;
				slot = 21;
				s = "";
				break;
			case 20:
				strings[slot] = decoded;
				step = 21;
				slot = 22;
				s = "";
				break;
			case 21:
				strings[slot] = decoded;
				// Publishes the table and creates lock only after slot 22 is written.
				z = strings;
				lock = new Object();
				break decode;
			}
		}
	}
}
