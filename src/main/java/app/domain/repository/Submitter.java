/*
 * Declares the submission contract and the values it takes. A caller builds a SubmitInfo from the
 * ids involved, an Issue and the optional extras. submit then returns a Single whose value is the
 * ChargePointFeedBackSubmitResult.
 */
package app.domain.repository;

import app.domain.model.ChargePointFeedBackSubmitResult;

import io.reactivex.Single;

/**
 * Sends the user's report of a problem with a charge point.
 */
public interface Submitter {

    Single<ChargePointFeedBackSubmitResult> submit(SubmitInfo submitInfo);

    /**
     * A category of problem, by the key the feedback service knows it by.
     */
    final class Issue {
        /**
         * Issue does not override equals, so two Issues holding the same key are different objects
         * and are not equal.
         */
        public final String value;

        public Issue(String value) {
            this.value = value;
        }
    }

    /**
     * What the user reports: the connector, charge point and EVSE concerned, the issue, an
     * optional finer issue and optional free text.
     */
    final class SubmitInfo {
        public final int connectorId;
        public final String chargePointId;
        public final String evseId;
        public final Issue issue;
        public final Issue subIssue;
        public final String additionalInfo;

        /**
         * Nothing is checked, so any field, including the ids and the main issue, may be null and
         * is passed on unchanged.
         */
        public SubmitInfo(int connectorId, String chargePointId, String evseId, Issue issue,
                          Issue subIssue, String additionalInfo) {
            this.connectorId = connectorId;
            this.chargePointId = chargePointId;
            this.evseId = evseId;
            this.issue = issue;
            this.subIssue = subIssue;
            this.additionalInfo = additionalInfo;
        }
    }
}
