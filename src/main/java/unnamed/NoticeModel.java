/*
 * Model for the notice screen; adds nothing to BaseModel.
 */
package unnamed;

import com.taldedor.intelligentparty.base.BaseModel;

public class NoticeModel extends BaseModel {
}
