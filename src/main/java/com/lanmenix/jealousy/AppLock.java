/*
 * Holds app-wide lock state in the Application object; while unlocked is true, setLocked always
 * leaves locked false.
 */
package com.lanmenix.jealousy;

import android.app.Application;

/*
 * Global application class
 */
public class AppLock extends Application {
	private boolean locked;
	private boolean unlocked;

	public void setLocked(boolean locked) {
		this.locked = locked;
		if (!locked) {
			unlocked=true;
		}
		if (unlocked) {
			this.locked=false;
		}
	}

	public boolean isLocked() {
		return locked;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}
}
