package me.LannoRen.wb.task;

/**
 * Die Abstaende, in denen TaskManager ein UpdateEvent ausloest
 */
public enum UpdateTime {

	SEC(20);

	private long time;

	private UpdateTime(long time) {
		this.time = time;
	}

	/**
	 * @return Der Abstand in Server Ticks
	 */
	public long getTime() {
		return time;
	}
}
