// Stand-in for MagicIndicator's title view interface (net.lucode.hackware.magicindicator, not
// served here): a tab title that is told when its page is selected or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
