/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	/** Events whose type may be cancelled override this. */
	public boolean isCancelable() {
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable())
			throw new IllegalArgumentException("Attempted to cancel an uncancelable event " + getClass().getName());
		canceled = cancel;
	}
}
