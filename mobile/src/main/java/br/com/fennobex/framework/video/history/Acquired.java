/*
 * Holds one acquisition's machine identifier, device type number and date.
 */
package br.com.fennobex.framework.video.history;

import java.util.Date;

public class Acquired {
	public String 		machineId;
	public int 		deviceType;
	public Date 		date;

}
