/*
 * Converts between a Boolean flag and a TwoStateRule by wrapping the flag or reading the rule's
 * enabled field.
 */
package app.charging.repository.impl;

import app.charging.session.TwoStateRule;

public class RuleAvailabilityMapper {
    public TwoStateRule toRuleAvailability (Boolean supportTnmCard) {
        return new TwoStateRule(supportTnmCard);
    }
    public Boolean fromRuleAvailability (TwoStateRule avaliable){
        return avaliable.enabled;
    }
}
