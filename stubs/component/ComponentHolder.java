// Stands in for Hilt's GeneratedComponentManager: whatever holds a component hands it out.
package component;

public interface ComponentHolder {
    Object generatedComponent();
}
