package app.ui.agent.search

/**
 * 找经纪人页的搜索信息:热门搜索标签
 */
data class SearchInfo(val hotTags: List<String>?)
