package com.eldaza.charge.mode.promotions.ui.fleet;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * Last week's fleet rewards: the user's and the captain's.
 */
public class FleetRewardBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<NotaptainirtualFleetWeekAwardDetailDtosBean> notaptainirtualFleetWeekAwardDetailDtos;
        private List<NotaptainirtualFleetWeekAwardDetailDtosBean> captainVirtualFleetWeekAwardDetailDtos;

        public List<NotaptainirtualFleetWeekAwardDetailDtosBean> getNotaptainirtualFleetWeekAwardDetailDtos() {
            return notaptainirtualFleetWeekAwardDetailDtos;
        }

        public List<NotaptainirtualFleetWeekAwardDetailDtosBean> getCaptainVirtualFleetWeekAwardDetailDtos() {
            return captainVirtualFleetWeekAwardDetailDtos;
        }

        public static class NotaptainirtualFleetWeekAwardDetailDtosBean {
            private String awardName;
            private String awardImg;

            public NotaptainirtualFleetWeekAwardDetailDtosBean() {
            }

            public NotaptainirtualFleetWeekAwardDetailDtosBean(String awardName, String awardImg) {
                this.awardName = awardName;
                this.awardImg = awardImg;
            }

            public String getAwardName() {
                return awardName;
            }

            public String getAwardImg() {
                return awardImg;
            }
        }
    }
}
