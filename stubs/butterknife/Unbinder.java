// Stand-in for ButterKnife's Unbinder (AAR only): what a view binding hands back to release its views.
package butterknife;

public interface Unbinder {

    void unbind();

    Unbinder EMPTY = () -> { };
}
