package META_INF.byCCBlueX.LiquidBounce;

class DelayMaxValue extends IntValue {
   final DelaySettings owner;

   @Override
   protected void onValueChanged(Object oldValue, Object newValue) {
      this.applyDeltaValue((Integer)oldValue, (Integer)newValue);
   }

   protected void applyDeltaValue(Integer oldValue, Integer newValue) {
      int minimum = DelaySettings.getMinimumValue(this.owner).getValue();
      if (minimum > newValue) {
         this.syncValue(minimum);
      }
      int min = DelaySettings.getMinimumValue(this.owner).getValue();
      int max = DelaySettings.getMaximumValue(this.owner).getValue();
      long randomMS = RandomLongGenerator.nextRandomLong(min, max);
      DelaySettings.setRandomValue(this.owner, randomMS);
   }

   DelayMaxValue(DelaySettings outer, String name, int value, int minimum, int maximum) {
      super(name, value, minimum, maximum);
      this.owner = outer;
   }
}
