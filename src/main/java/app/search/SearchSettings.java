package app.search;

/**
 * 搜索设置
 *
 */
public class SearchSettings {
}
