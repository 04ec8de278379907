/*
 * Wraps a list of Evaluation entries. The getter returns the stored list itself, not a copy.
 */
package bean;

import java.util.List;

/**
 * A page of evaluations.
 */
public class EvaluationRequest {
    private List<Evaluation> evaluations;

    public List<Evaluation> getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(List<Evaluation> evaluations) {
        this.evaluations = evaluations;
    }
}
