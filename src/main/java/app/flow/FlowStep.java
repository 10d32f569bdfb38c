package app.flow;

/**
 * A flow step that waits for an ad (app-open, game dialog) and then goes on.
 */
public interface FlowStep {
    void proceed();
}
