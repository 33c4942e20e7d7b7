/*
 * Base record for a profile action: it holds its EnumProfileActionType and a canceled flag that
 * can be set only while the action is cancelable. Once makeActionUncancelable runs, any earlier
 * cancel is undone and later cancelAction calls have no effect.
 */
package de.gartetra.fanapi.profileaction;

public class ProfileAction {
	public EnumProfileActionType type;
	
	protected boolean actionCanceled;
	protected boolean actionCancelable;
	
	public ProfileAction(EnumProfileActionType type) {
		this.type = type;
		actionCanceled = false;
		actionCancelable = true;
	}
	
	public void cancelAction() {
		if(!this.isActionCanceled() && this.isActionCancelable())
			actionCanceled= true;
	}
	
	public boolean isActionCanceled() {
		return actionCanceled;
	}
	
	public boolean isActionCancelable() {
		return actionCancelable;
	}
	
	protected void uncancelAction() {
		if(this.isActionCanceled())
			actionCanceled = false;
	}
	
	public void makeActionUncancelable() {
		if(this.isActionCancelable()){
			actionCancelable = false;
			uncancelAction();
		}
	}
}
