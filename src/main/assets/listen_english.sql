CREATE TABLE listen (id INTEGER PRIMARY KEY, level INTEGER, title TEXT, conversation TEXT, cauhoi TEXT, traloi TEXT, link_audio TEXT);
CREATE TEMP TABLE sample (k INTEGER PRIMARY KEY, title TEXT, conversation TEXT, cauhoi TEXT, traloi TEXT);
INSERT INTO sample VALUES
(0, 'Going to Work', 'A: Good morning! Where are you going?*B: I am going to work by train.*A: What time do you start?*B: At eight.*A: Do you like your job?*B: Yes, I work with a good team.',
 '1. Where is the woman going?*To work*To school*To the sea*To the bank*2. How does she travel?*By bus*By car*By train*On foot*3. What time does she start?*At seven*At eight*At nine*At ten*4. What does she say about her team?*It is small*It is new*It is good*It is far',
 '1. To work*2. By train*3. At eight*4. It is good'),
(1, 'At the Restaurant', 'A: What would you like to eat?*B: The fish, please.*A: And to drink?*B: A glass of water.*A: Anything else?*B: No, thank you. The food here is very good.',
 '1. Where are they?*At a bank*At a restaurant*At a hotel*At a school*2. What does the man order?*Chicken*Soup*The fish*A salad*3. What does he drink?*Tea*Coffee*Juice*A glass of water*4. What does he say about the food?*It is very good*It is cold*It is late*It is small',
 '1. At a restaurant*2. The fish*3. A glass of water*4. It is very good');
INSERT INTO listen (id, level, title, conversation, cauhoi, traloi, link_audio)
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 12)
SELECT i, (i - 1) / 4 + 1, 'Test ' || i || ': ' || title, conversation, cauhoi, traloi,
 'http://files.example/audio/lesson' || (i % 3 + 1) || '.mp3' FROM n JOIN sample ON k = i % 2;
DROP TABLE sample;
