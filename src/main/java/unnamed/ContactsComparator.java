/*
 * Orders contact entries by sort letter: "@" comes before everything, "#" after everything, and
 * other letters follow String.compareTo. compare casts both raw arguments to ContactsBean.Data, so
 * elements of any other type throw ClassCastException.
 */
package unnamed;

import com.taldedor.intelligentparty.bean.ContactsBean;

import java.util.Comparator;

public class ContactsComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        ContactsBean.Data data1=(ContactsBean.Data)o1;
        ContactsBean.Data data2=(ContactsBean.Data)o2;
        return compareSortLetters(data1,data2);
    }

    /**
     * Equal letters return 0 first, so "#" against "#" gives 0. Then "A" against "#" gives -1 and
     * "#" against "B" gives 1. Sort letters must be non-null.
     */
    public int compareSortLetters(ContactsBean.Data data1, ContactsBean.Data data2){
        // "@" 排在最前，"#" 排在最后
        if (data1.getSortLetters().equals(data2.getSortLetters())) return 0;
        if (data2.getSortLetters().equals("#") || data1.getSortLetters().equals("@")) return -1;
        if (data1.getSortLetters().equals("#")  || data2.getSortLetters().equals("@")) return 1;
        return data1.getSortLetters().compareTo(data2.getSortLetters());
    }

}
