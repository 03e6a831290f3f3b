/*
 * Holds one work order's header data together with the records of each production stage, as a tree
 * of plain serializable beans. The outer object keeps order-level values such as ids, contract
 * data, quantity and page count. Each stage is held as a nested bean wrapping a list of per-item
 * detail records. No method computes, checks or links values: every getter returns the stored
 * field and every setter overwrites it. Callers therefore decide what is consistent, for example
 * between a header total and the detail rows beneath it.
 */
package com.valrerel.print.universal.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the object tree; writing it with Java serialization also writes every stage bean and
 * detail list it references. Because of this, each nested class implements Serializable, and any
 * object placed in the lists or in sampleManuscript must be serializable at runtime. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding, removing
 * or retyping a field changes it for previously written data.
 */
public class WorkOrderDetail implements Serializable {

    /**
     * Kept as free text; nothing parses it or checks its format, so any string, empty or null, is
     * accepted and returned unchanged.
     */
    private String deliveryTime;
    /**
     * Declared as a primitive long here, while the stage detail beans use Long or int for the
     * same-named field. Copying it down into an int field needs a narrowing cast: 2147483648L cast
     * to int gives -2147483648.
     */
    private long enquiryOrderId;
    /**
     * Primitive int, so an unset value reads as 0 rather than null. Distinguishing "not loaded"
     * from id 0 is left to callers.
     */
    private int workOrderId;
    private String workOrderNo;
    private String contractNo;
    private String payUnitName;
    private String contractTime;
    private String printer;
    /**
     * Plain int with default 0; no set of allowed values is enforced by this class.
     */
    private int status;
    private String name;
    /**
     * Quantity as an int; negative values and zero are stored without complaint.
     */
    private int num;
    private String productSize;
    /**
     * Page count, unchecked like num; int arithmetic on it wraps silently past 2147483647.
     */
    private int pages;
    /**
     * Typed as Object, so any value can be stored. Serializing the whole order fails with
     * NotSerializableException if the stored object is not serializable.
     */
    private Object sampleManuscript;
    private String memo;
    /**
     * Each stage reference starts as null and stays null until its setter is called. Readers of an
     * order must null-check a stage before walking into its detail list.
     */
    private PrintingPuzzleBean printingPuzzle;
    private PaperCuttingDepartmentBean paperCuttingDepartment;
    private PrintingDepartmentBean printingDepartment;
    private SemiFinishedQualityBean semiFinishedQuality;
    private AfterTheProcessBean afterTheProcess;
    private FinishedQualityBean finishedQuality;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public long getEnquiryOrderId() {
        return enquiryOrderId;
    }

    public void setEnquiryOrderId(long enquiryOrderId) {
        this.enquiryOrderId = enquiryOrderId;
    }

    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getPayUnitName() {
        return payUnitName;
    }

    public void setPayUnitName(String payUnitName) {
        this.payUnitName = payUnitName;
    }

    public String getContractTime() {
        return contractTime;
    }

    public void setContractTime(String contractTime) {
        this.contractTime = contractTime;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public Object getSampleManuscript() {
        return sampleManuscript;
    }

    public void setSampleManuscript(Object sampleManuscript) {
        this.sampleManuscript = sampleManuscript;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public PrintingPuzzleBean getPrintingPuzzle() {
        return printingPuzzle;
    }

    /**
     * Stores the given bean by reference, not a copy. Later changes made through the caller's
     * reference show up in this order, and the getter exposes the same instance for mutation.
     */
    public void setPrintingPuzzle(PrintingPuzzleBean printingPuzzle) {
        this.printingPuzzle = printingPuzzle;
    }

    public PaperCuttingDepartmentBean getPaperCuttingDepartment() {
        return paperCuttingDepartment;
    }

    public void setPaperCuttingDepartment(PaperCuttingDepartmentBean paperCuttingDepartment) {
        this.paperCuttingDepartment = paperCuttingDepartment;
    }

    public PrintingDepartmentBean getPrintingDepartment() {
        return printingDepartment;
    }

    public void setPrintingDepartment(PrintingDepartmentBean printingDepartment) {
        this.printingDepartment = printingDepartment;
    }

    public SemiFinishedQualityBean getSemiFinishedQuality() {
        return semiFinishedQuality;
    }

    public void setSemiFinishedQuality(SemiFinishedQualityBean semiFinishedQuality) {
        this.semiFinishedQuality = semiFinishedQuality;
    }

    public AfterTheProcessBean getAfterTheProcess() {
        return afterTheProcess;
    }

    public void setAfterTheProcess(AfterTheProcessBean afterTheProcess) {
        this.afterTheProcess = afterTheProcess;
    }

    public FinishedQualityBean getFinishedQuality() {
        return finishedQuality;
    }

    public void setFinishedQuality(FinishedQualityBean finishedQuality) {
        this.finishedQuality = finishedQuality;
    }
    /**
     * Wraps the puzzle stage: a header total plus a list of per-item detail rows. The total is not
     * derived from the rows.
     */
    public static class PrintingPuzzleBean implements Serializable {

        /**
         * Independent of the totalPuzzle held by each DetailsBean. Rows with 3 and 4 do not make
         * this 7 unless a caller sets it so.
         */
        private int totalPuzzle;
        /**
         * Null until set. When set, the list object passed in is kept as is, so adding to the
         * caller's list also changes this bean.
         */
        private List<DetailsBean> details;

        public int getTotalPuzzle() {
            return totalPuzzle;
        }

        public void setTotalPuzzle(int totalPuzzle) {
            this.totalPuzzle = totalPuzzle;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * No defensive copy and no null check. Passing null clears the rows, and an empty list is
         * kept as an empty list.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Per-item row of the puzzle stage. Its fields largely match
         * PrintingDepartmentBean.DetailDtosBean, but the two classes share no supertype, so moving
         * data between them means copying field by field.
         */
        public static class DetailsBean implements Serializable {
            private int id;
            /**
             * Boxed Long, so it can be null. Assigning an unset value to a long, as in long id =
             * row.getEnquiryOrderId(), throws NullPointerException on unboxing.
             */
            private Long enquiryOrderId;
            private String name;
            /**
             * Also boxed, unlike the outer int workOrderId. Comparing the two with equals on mixed
             * types (Long vs Integer) is false even for equal numbers, so compare after unboxing.
             */
            private Long workOrderId;
            private String format;
            private String chromaticDegree;
            /**
             * Property name stays psnumber in both accessors, getPsnumber and setPsnumber,
             * following the JavaBean lowercase-after-get pattern.
             */
            private int psnumber;
            private int printNumber;
            private int totalPuzzle;
            private int platemakingNumber;
            private int positiveNumber;
            private int releaseNumber;
            private int status;
            private String memo;
            /**
             * finishedNum and surplusNum are stored separately. Nothing keeps surplusNum equal to
             * any difference between printNumber and finishedNum, so a row may hold 100, 60 and 10
             * as given.
             */
            private int finishedNum;
            private int surplusNum;
            /**
             * Start and finish times are strings with no parsing. A finish earlier than the start,
             * or a missing start, is accepted.
             */
            private String startTime;
            private String finishTime;
            /**
             * stripWidth and paperCuttingStandard are declared last but have the first accessors.
             * Declaration order has no effect on behaviour here.
             */
            private String stripWidth;
            private String paperCuttingStandard;

            public String getStripWidth() {
                return stripWidth;
            }

            /**
             * Like every setter in these beans, this assigns directly with no trimming or
             * validation, so whitespace and null are kept as supplied.
             */
            public void setStripWidth(String stripWidth) {
                this.stripWidth = stripWidth;
            }

            public String getPaperCuttingStandard() {
                return paperCuttingStandard;
            }

            public void setPaperCuttingStandard(String paperCuttingStandard) {
                this.paperCuttingStandard = paperCuttingStandard;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Long getEnquiryOrderId() {
                return enquiryOrderId;
            }

            public void setEnquiryOrderId(Long enquiryOrderId) {
                this.enquiryOrderId = enquiryOrderId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Long getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(Long workOrderId) {
                this.workOrderId = workOrderId;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getChromaticDegree() {
                return chromaticDegree;
            }

            public void setChromaticDegree(String chromaticDegree) {
                this.chromaticDegree = chromaticDegree;
            }

            public int getPsnumber() {
                return psnumber;
            }

            public void setPsnumber(int psnumber) {
                this.psnumber = psnumber;
            }

            public int getPrintNumber() {
                return printNumber;
            }

            public void setPrintNumber(int printNumber) {
                this.printNumber = printNumber;
            }

            public int getTotalPuzzle() {
                return totalPuzzle;
            }

            public void setTotalPuzzle(int totalPuzzle) {
                this.totalPuzzle = totalPuzzle;
            }

            public int getPlatemakingNumber() {
                return platemakingNumber;
            }

            public void setPlatemakingNumber(int platemakingNumber) {
                this.platemakingNumber = platemakingNumber;
            }

            public int getPositiveNumber() {
                return positiveNumber;
            }

            public void setPositiveNumber(int positiveNumber) {
                this.positiveNumber = positiveNumber;
            }

            public int getReleaseNumber() {
                return releaseNumber;
            }

            public void setReleaseNumber(int releaseNumber) {
                this.releaseNumber = releaseNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public int getFinishedNum() {
                return finishedNum;
            }

            public void setFinishedNum(int finishedNum) {
                this.finishedNum = finishedNum;
            }

            public int getSurplusNum() {
                return surplusNum;
            }

            public void setSurplusNum(int surplusNum) {
                this.surplusNum = surplusNum;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }
        }
    }

    /**
     * Wraps the paper-cutting stage as a list of detail rows, with no header totals of its own.
     */
    public static class PaperCuttingDepartmentBean implements Serializable {
        private List<DetailDtosBean> detailDtos;

        public List<DetailDtosBean> getDetailDtos() {
            return detailDtos;
        }

        public void setDetailDtos(List<DetailDtosBean> detailDtos) {
            this.detailDtos = detailDtos;
        }

        /**
         * A different class from the DetailDtosBean types nested in the other stage beans, despite
         * the shared simple name. Imports or references must qualify it, as
         * PaperCuttingDepartmentBean.DetailDtosBean.
         */
        public static class DetailDtosBean implements Serializable {
            private int id;
            /**
             * Primitive int here, unlike the outer long and the Long in the puzzle and printing
             * rows. Filling it from the outer order's id therefore needs an explicit cast that can
             * wrap for large ids.
             */
            private int enquiryOrderId;
            private String name;
            /**
             * int workOrderId matches the outer order's type, so it can be assigned directly
             * without conversion.
             */
            private int workOrderId;
            private String paperCuttingStandard;
            private int positiveNumber;
            private String stripWidth;
            private int releaseNumber;
            /**
             * Only this stage holds totalPapers. No other field in the tree is computed from it.
             */
            private int totalPapers;
            private int status;
            private String memo;
            private String startTime;
            private String finishTime;
            /**
             * format and chromaticDegree are declared after the other fields, yet their accessors
             * come first. Either order compiles and behaves the same.
             */
            private String format;
            private String chromaticDegree;

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getChromaticDegree() {
                return chromaticDegree;
            }

            public void setChromaticDegree(String chromaticDegree) {
                this.chromaticDegree = chromaticDegree;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns 0 when never set, since the field is a primitive.
             */
            public int getEnquiryOrderId() {
                return enquiryOrderId;
            }

            public void setEnquiryOrderId(int enquiryOrderId) {
                this.enquiryOrderId = enquiryOrderId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(int workOrderId) {
                this.workOrderId = workOrderId;
            }

            public String getPaperCuttingStandard() {
                return paperCuttingStandard;
            }

            public void setPaperCuttingStandard(String paperCuttingStandard) {
                this.paperCuttingStandard = paperCuttingStandard;
            }

            public String getStripWidth() {
                return stripWidth;
            }

            public void setStripWidth(String stripWidth) {
                this.stripWidth = stripWidth;
            }

            public int getPositiveNumber() {
                return positiveNumber;
            }

            public void setPositiveNumber(int positiveNumber) {
                this.positiveNumber = positiveNumber;
            }

            public int getReleaseNumber() {
                return releaseNumber;
            }

            public void setReleaseNumber(int releaseNumber) {
                this.releaseNumber = releaseNumber;
            }

            public int getTotalPapers() {
                return totalPapers;
            }

            public void setTotalPapers(int totalPapers) {
                this.totalPapers = totalPapers;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }
        }
    }

    /**
     * Wraps the printing stage as a list of detail rows. Like the other stage wrappers, it is null
     * inside WorkOrderDetail until assigned.
     */
    public static class PrintingDepartmentBean implements Serializable{
        private List<DetailDtosBean> detailDtos;

        public List<DetailDtosBean> getDetailDtos() {
            return detailDtos;
        }

        public void setDetailDtos(List<DetailDtosBean> detailDtos) {
            this.detailDtos = detailDtos;
        }

        /**
         * Row type for the printing stage. It repeats the puzzle DetailsBean fields and adds
         * deplaneNumbers, so a conversion from puzzle rows must fill that list separately or leave
         * it null.
         */
        public static class DetailDtosBean implements Serializable{
            private int id;
            /**
             * Boxed Long, as in the puzzle row. A null here survives until a caller unboxes it.
             */
            private Long enquiryOrderId;
            private String name;
            private Long workOrderId;
            private String format;
            private String chromaticDegree;
            private int psnumber;
            private int printNumber;
            private int totalPuzzle;
            private int platemakingNumber;
            private int positiveNumber;
            private String stripWidth;
            private int releaseNumber;
            private int status;
            private String memo;
            /**
             * finishedNum and surplusNum carry no enforced relation to printNumber; callers keep
             * them consistent if that is needed.
             */
            private int finishedNum;
            private int surplusNum;
            private String startTime;
            private String finishTime;
            private String paperCuttingStandard;
            /**
             * List elements are OrderKey instances. For the order to serialize, the runtime list
             * and each element must be serializable, otherwise writing fails with
             * NotSerializableException.
             */
            private List<OrderKey> deplaneNumbers;

            public String getStripWidth() {
                return stripWidth;
            }

            public void setStripWidth(String stripWidth) {
                this.stripWidth = stripWidth;
            }

            public List<OrderKey> getDeplaneNumbers() {
                return deplaneNumbers;
            }

            /**
             * Keeps the caller's list instance. Sharing one list between a printing row and a
             * quality row means an edit through either is seen by both.
             */
            public void setDeplaneNumbers(List<OrderKey> deplaneNumbers) {
                this.deplaneNumbers = deplaneNumbers;
            }

            public String getPaperCuttingStandard() {
                return paperCuttingStandard;
            }

            public void setPaperCuttingStandard(String paperCuttingStandard) {
                this.paperCuttingStandard = paperCuttingStandard;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Long getEnquiryOrderId() {
                return enquiryOrderId;
            }

            public void setEnquiryOrderId(Long enquiryOrderId) {
                this.enquiryOrderId = enquiryOrderId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Long getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(Long workOrderId) {
                this.workOrderId = workOrderId;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getChromaticDegree() {
                return chromaticDegree;
            }

            public void setChromaticDegree(String chromaticDegree) {
                this.chromaticDegree = chromaticDegree;
            }

            public int getPsnumber() {
                return psnumber;
            }

            public void setPsnumber(int psnumber) {
                this.psnumber = psnumber;
            }

            public int getPrintNumber() {
                return printNumber;
            }

            public void setPrintNumber(int printNumber) {
                this.printNumber = printNumber;
            }

            public int getTotalPuzzle() {
                return totalPuzzle;
            }

            public void setTotalPuzzle(int totalPuzzle) {
                this.totalPuzzle = totalPuzzle;
            }

            public int getPlatemakingNumber() {
                return platemakingNumber;
            }

            public void setPlatemakingNumber(int platemakingNumber) {
                this.platemakingNumber = platemakingNumber;
            }

            public int getPositiveNumber() {
                return positiveNumber;
            }

            public void setPositiveNumber(int positiveNumber) {
                this.positiveNumber = positiveNumber;
            }

            public int getReleaseNumber() {
                return releaseNumber;
            }

            public void setReleaseNumber(int releaseNumber) {
                this.releaseNumber = releaseNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public int getFinishedNum() {
                return finishedNum;
            }

            public void setFinishedNum(int finishedNum) {
                this.finishedNum = finishedNum;
            }

            public int getSurplusNum() {
                return surplusNum;
            }

            public void setSurplusNum(int surplusNum) {
                this.surplusNum = surplusNum;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }
        }
    }

    /**
     * Wraps the semi-finished quality stage as a list of detail rows.
     */
    public static class SemiFinishedQualityBean implements Serializable{
        private List<DetailDtosBean> detailDtos;

        public List<DetailDtosBean> getDetailDtos() {
            return detailDtos;
        }

        public void setDetailDtos(List<DetailDtosBean> detailDtos) {
            this.detailDtos = detailDtos;
        }

        /**
         * Row type for semi-finished inspection; distinct from the other nested DetailDtosBean
         * classes of the same simple name.
         */
        public static class DetailDtosBean implements Serializable{
            private int id;
            private int enquiryOrderId;
            private String name;
            private int workOrderId;
            /**
             * num, goodNumber and notGoodNumber are independent ints. Values 10, 7 and 2 are
             * stored as given, and nothing requires good plus not-good to equal num.
             */
            private int num;
            private int goodNumber;
            private int notGoodNumber;
            private int status;
            private String memo;
            private String startTime;
            private String finishTime;
            private String format;
            private String chromaticDegree;
            /**
             * Same OrderKey list type as the printing row, with the same rule that elements must
             * be serializable for the order to be written.
             */
            private List<OrderKey> deplaneNumbers;

            public List<OrderKey> getDeplaneNumbers() {
                return deplaneNumbers;
            }

            public void setDeplaneNumbers(List<OrderKey> deplaneNumbers) {
                this.deplaneNumbers = deplaneNumbers;
            }

            public String getChromaticDegree() {
                return chromaticDegree;
            }

            public void setChromaticDegree(String chromaticDegree) {
                this.chromaticDegree = chromaticDegree;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Primitive int id, so an unloaded row reports 0 rather than null.
             */
            public int getEnquiryOrderId() {
                return enquiryOrderId;
            }

            public void setEnquiryOrderId(int enquiryOrderId) {
                this.enquiryOrderId = enquiryOrderId;
            }

            public int getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(int workOrderId) {
                this.workOrderId = workOrderId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGoodNumber() {
                return goodNumber;
            }

            public void setGoodNumber(int goodNumber) {
                this.goodNumber = goodNumber;
            }

            public int getNotGoodNumber() {
                return notGoodNumber;
            }

            public void setNotGoodNumber(int notGoodNumber) {
                this.notGoodNumber = notGoodNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }
        }
    }

    /**
     * Wraps the after-process stage as a list of detail rows.
     */
    public static class AfterTheProcessBean implements Serializable {
        private List<DetailDtosBean> detailDtos;

        public List<DetailDtosBean> getDetailDtos() {
            return detailDtos;
        }

        public void setDetailDtos(List<DetailDtosBean> detailDtos) {
            this.detailDtos = detailDtos;
        }

        /**
         * Row type for the after-process stage; its accessors are interleaved with some field
         * declarations, which Java permits inside a class body.
         */
        public static class DetailDtosBean implements Serializable {
            private int id;
            private int enquiryOrderId;
            private String name;
            private int workOrderId;
            /**
             * A count held as an int; it is not derived from any quality row's goodNumber.
             */
            private int semiFinishedNumber;
            private String packRequire;
            private String consignment;
            private int status;
            private String memo;
            private String startTime;
            private String finishTime;
            /**
             * The list field and the single-string field below are separate. Setting one never
             * updates the other, so readers must know which one a given caller filled.
             */
            private List<OrderKey> deplaneNumbers;//出仓单号集合
            private String deplaneNumber;//出仓单号

            public List<OrderKey> getDeplaneNumbers() {
                return deplaneNumbers;
            }
            /**
             * Stores the list reference directly, with no copy and no null check.
             */
            public void setDeplaneNumbers(List<OrderKey> deplaneNumbers) {
                this.deplaneNumbers = deplaneNumbers;
            }
            /**
             * These three fields are declared after the accessor pair above. Their accessors
             * further down still compile, because field order does not restrict use within
             * methods.
             */
            private String otherRequire;//其他要求
            private String foldProcess;//折页要求
            private String specialProcess;//特殊工序

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSemiFinishedNumber() {
                return semiFinishedNumber;
            }

            public void setSemiFinishedNumber(int semiFinishedNumber) {
                this.semiFinishedNumber = semiFinishedNumber;
            }

            public String getDeplaneNumber() {
                return deplaneNumber;
            }

            /**
             * Replaces only the single string; the list in deplaneNumbers is left untouched.
             */
            public void setDeplaneNumber(String deplaneNumber) {
                this.deplaneNumber = deplaneNumber;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getEnquiryOrderId() {
                return enquiryOrderId;
            }

            /**
             * Takes an int, so a long order id must be narrowed before it is passed.
             */
            public void setEnquiryOrderId(int enquiryOrderId) {
                this.enquiryOrderId = enquiryOrderId;
            }

            public int getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(int workOrderId) {
                this.workOrderId = workOrderId;
            }

            public String getFoldProcess() {
                return foldProcess;
            }

            public void setFoldProcess(String foldProcess) {
                this.foldProcess = foldProcess;
            }

            public String getSpecialProcess() {
                return specialProcess;
            }

            public void setSpecialProcess(String specialProcess) {
                this.specialProcess = specialProcess;
            }

            public String getPackRequire() {
                return packRequire;
            }

            public void setPackRequire(String packRequire) {
                this.packRequire = packRequire;
            }

            public String getConsignment() {
                return consignment;
            }

            public void setConsignment(String consignment) {
                this.consignment = consignment;
            }

            public String getOtherRequire() {
                return otherRequire;
            }

            public void setOtherRequire(String otherRequire) {
                this.otherRequire = otherRequire;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }
        }
    }

    /**
     * Wraps the finished-goods quality stage as a list of detail rows. It is the last stage
     * reference held by the outer order.
     */
    public static class FinishedQualityBean implements Serializable {
        private List<DetailDtosBean> detailDtos;

        public List<DetailDtosBean> getDetailDtos() {
            return detailDtos;
        }

        public void setDetailDtos(List<DetailDtosBean> detailDtos) {
            this.detailDtos = detailDtos;
        }

        /**
         * Row type for finished inspection. It combines the good and not-good counts of the
         * semi-finished row with the single deplaneNumber and packRequire of the after-process
         * row, but has no deplaneNumbers list.
         */
        public static class DetailDtosBean implements Serializable {
            /**
             * Single string only. Code copying from an after-process row that filled just the list
             * gets null here unless it converts explicitly.
             */
            private String deplaneNumber;
            private int id;
            private int enquiryOrderId;
            private String name;
            private int workOrderId;
            private String packRequire;
            private int num;
            /**
             * goodNumber and notGoodNumber are not checked against num or against
             * semiFinishedNumber.
             */
            private int goodNumber;
            private int notGoodNumber;
            private int status;
            private String memo;
            private String startTime;
            private String finishTime;

            public String getDeplaneNumber() {
                return deplaneNumber;
            }

            public void setDeplaneNumber(String deplaneNumber) {
                this.deplaneNumber = deplaneNumber;
            }

            public String getPackRequire() {
                return packRequire;
            }

            public void setPackRequire(String packRequire) {
                this.packRequire = packRequire;
            }

            /**
             * Reads a field declared further down the class. This is legal because the method body
             * is compiled with the whole class's fields in scope.
             */
            public int getSemiFinishedNumber() {
                return semiFinishedNumber;
            }

            public void setSemiFinishedNumber(int semiFinishedNumber) {
                this.semiFinishedNumber = semiFinishedNumber;
            }

            /**
             * Declared after its accessors; it defaults to 0 like the other int fields until
             * setSemiFinishedNumber is called.
             */
            private int semiFinishedNumber;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getEnquiryOrderId() {
                return enquiryOrderId;
            }

            /**
             * Int parameter, matching the field. Wider ids must be cast before the call, with the
             * wrap-around risk noted for the other int ids.
             */
            public void setEnquiryOrderId(int enquiryOrderId) {
                this.enquiryOrderId = enquiryOrderId;
            }

            public int getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(int workOrderId) {
                this.workOrderId = workOrderId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getGoodNumber() {
                return goodNumber;
            }

            public void setGoodNumber(int goodNumber) {
                this.goodNumber = goodNumber;
            }

            public int getNotGoodNumber() {
                return notGoodNumber;
            }

            /**
             * Accepts negative counts as given; no check ties this to num.
             */
            public void setNotGoodNumber(int notGoodNumber) {
                this.notGoodNumber = notGoodNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getStartTime() {
                return startTime;
            }

            /**
             * Free-text time, unparsed, so ordering against finishTime is not enforced.
             */
            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            /**
             * Last setter in the tree. Like every other, it simply overwrites the field, so the
             * bean holds only the most recent value supplied.
             */
            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }
        }
    }
}
