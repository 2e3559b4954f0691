package in.lorvatia.ourbrowser.dialog;

/** One row of a list dialog: its title and what it does. */
public abstract class DialogItem {

	/**
	 * A string resource id, which showList resolves.
	 */
	final int title;

	protected DialogItem(int title) {
		this.title = title;
	}

	public abstract void execute();

}
