/*
 * A single-method callback that receives one value of type O.
 */
package me.LannoRen.wb;

public interface Callback<O> {
	public void run(O value);
}
