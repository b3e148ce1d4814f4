/*
 * Checks, for each OperationalModeSource in declaration order, whether login is required for
 * MANUAL and for AUTOMATIC.
 */
package com.ur.polyscope.security;

import static org.junit.Assert.assertEquals;

import com.ur.view.constants.dev.OperationalMode;

import org.junit.Test;

public class OperationalModeSourceTest {
	@Test
	public void loginIsNeededFromUiSourcesInManualOnlyAndAlwaysWithoutSource() {
		String result = "";
		for ( OperationalModeSource source : OperationalModeSource.values() ) {
			result += source + ":" + source.requiresLoginFor(OperationalMode.MANUAL) + "," + source.requiresLoginFor(OperationalMode.AUTOMATIC) + " ";
		}
		// Each entry reads source:manual,automatic; UI:true,false means login is needed from UI in
		// MANUAL only, and the string also fixes the constants' order.
		assertEquals("NONE:true,true UI:true,false SAFETY_UI:true,false DASHBOARD_SERVER:false,false SAFETY_IO:false,false ", result);
	}
}
