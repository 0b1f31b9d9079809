/*
 * Generic one-method callback that receives a single value of type O.
 */
package me.LannoRen.ytb_hehItsMehTech;

public interface Callback<O> {

	public void run(O object);

}
