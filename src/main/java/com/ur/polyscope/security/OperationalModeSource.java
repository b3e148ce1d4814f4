/*
 * Identifies where an operational-mode request comes from and decides whether that source needs a
 * login before it switches to a given mode.
 */
package com.ur.polyscope.security;

import com.ur.view.constants.dev.OperationalMode;

	public enum OperationalModeSource {
		NONE, UI, SAFETY_UI, DASHBOARD_SERVER, SAFETY_IO;
		
		/**
		 * NONE always needs a login, UI and SAFETY_UI only for MANUAL, and DASHBOARD_SERVER and
		 * SAFETY_IO never do; a constant with no case reaches the throwing default.
		 */
		public boolean requiresLoginFor(OperationalMode operationalMode) {
			switch ( this ) {
				case UI:
				case SAFETY_UI:
					return operationalMode == OperationalMode.MANUAL;
					
				case DASHBOARD_SERVER:
				case SAFETY_IO:
					return false;
					
				case NONE:
					return true;
				
				default:
					throw new RuntimeException("Not implemented for one of the values");
			}
		}
	}
