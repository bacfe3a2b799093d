/*
 * Orders National objects by pinyin index with "#" first, then ordinary indexes by string
 * comparison, then "@" last. For example, "#" vs "A" gives -1, "@" vs "B" gives 1, and "A" vs "C"
 * compares as strings.
 */
package app.ui.dialog2;

import com.valtatra.wz.business.renzheng.model.National;

import java.util.Comparator;

public class NationalComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        National car1 = (National) lhs;
        National car2 = (National) rhs;

        if(car1.getPinyin_index().equals(car2.getPinyin_index())){
            return 0;
        }
        if(!car1.getPinyin_index().equals("#") && !car2.getPinyin_index().equals("@")){
            if(car1.getPinyin_index().equals("@") || car2.getPinyin_index().equals("#")){
                return 1;
            }else {
                return car1.getPinyin_index().compareTo(car2.getPinyin_index());
            }
        }else {
            return -1;
        }
    }
}
