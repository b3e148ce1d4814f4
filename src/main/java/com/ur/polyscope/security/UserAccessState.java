/*
 * Value describing the operational mode source, the operational mode and the safety type, which
 * PrivilegeRestriction predicates evaluate; Template is the plain implementation with final
 * fields.
 */
package com.ur.polyscope.security;

import com.ur.monitor.StreamedModel;
import com.ur.view.constants.dev.OperationalMode;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public interface UserAccessState extends StreamedModel {

	/**
	 * Starting state used before any change event: source NONE, MANUAL mode, NORMAL safety.
	 */
	public static UserAccessState DEFAULT = new Template(OperationalModeSource.NONE, OperationalMode.MANUAL, SafetyType.NORMAL);

	OperationalModeSource getOperationalModeSource();
	OperationalMode getOperationalMode();
	SafetyType getSafetyType();

	public static class Template implements UserAccessState {
		private final OperationalModeSource operationalModeSource;
		private final OperationalMode operationalMode;
		private final SafetyType safetyType;

		public Template(OperationalModeSource operationalModeSource, OperationalMode operationalMode, SafetyType safetyType) {
			this.operationalModeSource = operationalModeSource;
			this.operationalMode = operationalMode;
			this.safetyType = safetyType;
		}

		public OperationalModeSource getOperationalModeSource() {
			return operationalModeSource;
		}

		public OperationalMode getOperationalMode() {
			return operationalMode;
		}

		public SafetyType getSafetyType() {
			return safetyType;
		}

		@Override
		public boolean equals(Object that) {
			// Compares through the interface getters, so a Template can equal any UserAccessState
			// implementation that reports the same three values.
			if ( that instanceof UserAccessState ) {
				UserAccessState thatState = (UserAccessState) that;
				return new EqualsBuilder()
						.append(getOperationalModeSource(), thatState.getOperationalModeSource())
						.append(getOperationalMode(), thatState.getOperationalMode())
						.append(getSafetyType(), thatState.getSafetyType())
						.isEquals();
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Hashes the same three values that equals compares, so equal states get equal hashes.
			return new HashCodeBuilder()
					.append(getOperationalModeSource())
					.append(getOperationalMode())
					.append(getSafetyType())
					.toHashCode();
		}

		@Override
		public String toString() {
			// The unnamed appends list the three values in order without field names.
			return new ToStringBuilder(this)
				.append(operationalModeSource)
				.append(operationalMode)
				.append(safetyType)
				.toString();
		}
	}
}
