/*
 * Paged response that adds paging metadata (page size, keyword, current page, total items and
 * total pages) to the result and info inherited from ApiResult.
 */
package app.base.result;

public class PageResult extends ApiResult {
    public int countPerPage;//每页的条数
    public String keyword;//搜索关键词
    public int pageNumber;//当前页数
    public int totalCount;//总条数
    public int totalPage;//总页数

    public int getCountPerPage() {
        return countPerPage;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
