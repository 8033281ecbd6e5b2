package com.galtevan.aionlineyn.bean.ApiiYN;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paging parameters. index is 1-based, and the start row is derived from index and size.
 */
public class Page {

    private int count;

    /** 当前页 */
    private int index = 1;

    /** 每页显示的记录数 */
    private int size;

    /** 总记录数 */
    private long total;

    /**
     * 构造方法，使用默认的当前页及每页显示的记录数
     */
    public Page() {
        super();
        this.index = 1;
        this.size = 20;
    }

    /**
     * 构造方法
     *
     * @param index 用户指定的当前页面
     * @param size 用户指定的每页显示的记录数
     */
    public Page(int index, int size) {
        super();
        if (index > 0) {
            this.index = index;
        } else {
            this.index = 1;
        }
        // A size outside 1 to 200 falls back to 10, while the no-argument constructor uses 20.
        if (size > 0 && size <= 200) {
            this.size = size;
        } else {
            this.size = 10;
        }
    }

    /**
     * 构造方法
     *
     * @param indexString 用户指定的当前页面
     * @param sizeString 用户指定的每页显示的记录数
     */
    public Page(String indexString, String sizeString) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text. Parsed
        // values then go through the range checks above.
        this(Integer.parseInt(indexString), Integer.parseInt(sizeString));
    }

    /**
     * 得到总页面数
     *
     * @return 总页面数
     */
    public int getCount() {
        // Ceiling division: total 45 with size 20 gives 3 pages, and total 40 gives 2. size must
        // not be zero here.
        Long count = total % size == 0 ? total / size : (total / size) + 1;
        return count.intValue();
    }

    /**
     * 得到当前是第几页
     *
     * @return 当前是第几页
     */
    public int getIndex() {
        if (total != 0 && index == 0) {
            index = 1;
        }
        return index;
    }

    /**
     * 得到每页显示的记录数
     *
     * @return 每页显示的记录数
     */
    public int getSize() {
        return size;
    }

    /**
     * 取当前页面的开始位置
     *
     * @return 当前页面的开始位置
     */
    @JSONField(serialize = false)
    public int getStartRowNum() {
        // Zero-based offset: index 3 with size 20 gives 40.
        int start = (getIndex() - 1) * size;
        return start;
    }

    /**
     * @return the total
     */
    public long getTotal() {
        return total;
    }

    /**
     * 设置当前是第几页
     *
     * @param pageNo 当前页
     */
    public void setIndex(Integer pageNo) {
        // The setters skip the constructor's checks. A null argument throws NullPointerException
        // on unboxing.
        this.index = pageNo;
    }

    /**
     * 设置每页显示的记录数
     *
     * @param pageSize 每页显示的记录数
     */
    public void setSize(Integer pageSize) {
        this.size = pageSize;
    }

    /**
     * @param total the total to set
     */
    public void setTotal(long total) {
        this.total = total;
    }

}
